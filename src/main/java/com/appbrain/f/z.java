/*
 * Collects the values of a y message (a nested j, two booleans and a repeated list of d messages)
 * from setters, from merging another y, or from tagged fields read off a com.appbrain.c.d input,
 * and d() packs them into a new y. The list starts as an immutable empty list. h() swaps it for an
 * ArrayList copy and sets bit 4 before any append. d() gives the y an unmodifiable view and clears
 * bit 4, so an append after building makes a new ArrayList rather than changing the built y.
 */
package com.appbrain.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link y} messages.
 */
public final class z extends com.appbrain.c.i {
  // Bits: 1 = b set, 2 = c set, 4 = d_2 mutable, 8 = e set
  private int a;

  /**
   * c and e count as present only through bits 2 and 8. A false value with its bit set is still
   * reported to the message as present.
   */
  private boolean c ;

  private boolean e ;

  private j b = j.a();

  private List d_2 = Collections.emptyList();

  z() {}

  static z access$000() {
    return new z();
  }

  private z c() {
    return new z().a(d());
  }

  private z c(com.appbrain.c.d input,
      com.appbrain.c.g extensionRegistry) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          k newBuilder = j.az();
          // When b is already set, seeding the sub-builder with it makes a repeated tag 10 merge
          // into the existing value instead of replacing it.
          if (((a & 0x00000001) == 0x00000001)) {
            newBuilder.a(b);
          }
          input.a(newBuilder, extensionRegistry);
          j value = newBuilder.b();
          if (value == null) {
            throw new NullPointerException();
          }
          b = value;
          a |= 0x00000001;
          break;
        }
        case 16: {
          a |= 0x00000002;
          c = input.d();
          break;
        }
        case 26: {
          // Each tag 26 parses one d through a fresh builder and appends it, so repeated tags
          // build the list in input order.
          e subBuilder = d.g();
          input.a(subBuilder, extensionRegistry);
          d value = subBuilder.b();
          if (value == null) {
            throw new NullPointerException();
          }
          h();
          d_2.add(value);
          break;
        }
        case 32: {
          a |= 0x00000008;
          e = input.d();
          break;
        }
        default: {
          if (!input.b(tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  private y d() {
    y result = new y('\0');
    // Builder bits 1, 2 and 8 become message bits 1, 2 and 4; bit 4 only tracks the list. Example:
    // a = 1|4|8 gives to_bitField = 1|4 = 5.
    int from_bitField = a;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    result.c = b;
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    result.d = c;
    if (((a & 0x00000004) == 0x00000004)) {
      // Wrapping the list and clearing bit 4 lets the y and this builder share it until the next
      // append, which h() redirects to a fresh ArrayList.
      d_2 = Collections.unmodifiableList(d_2);
      a = (a & ~0x00000004);
    }
    result.e_2 = d_2;
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000004;
    }
    result.f = e;
    result.b = to_bitField;
    return result;
  }

  private void h() {
    if (!((a & 0x00000004) == 0x00000004)) {
      d_2 = new ArrayList(d_2);
      a |= 0x00000004;
     }
   }

    @Override
    public final com.appbrain.c.b a(com.appbrain.c.d input, com.appbrain.c.g extensionRegistry) {
        return c(input, extensionRegistry);
    }

    public final y a() {
        y result = d();
        // When result.h() returns false, the build fails with q instead of returning the message.
        if (!result.h()) {
            throw new com.appbrain.c.q();
        }
        return result;
    }

    public final z a(e subBuilder) {
        h();
        d_2.add(subBuilder.a());
        return this;
    }

    public final z a(k builderForValue) {
        b = builderForValue.a();
        a |= 0x00000001;
        return this;
    }

    public final z a(y other) {
        if (other != y.a()) {
            // A set, non-default b is merged with other's value through a j builder; otherwise
            // other's value replaces it.
            if (other.b()) {
                j value = other.c();
                if (((a & 0x00000001) == 0x00000001) &&
                        b != j.a()) {
                    b = j.a(b).a(value).b();
                } else {
                    b = value;
                }
                a |= 0x00000001;
            }
            // Booleans are copied only when other marks them present, so an unset false in other
            // never overwrites a value here.
            if (other.d()) {
                boolean value = other.e();
                a |= 0x00000002;
                c = value;
            }
            if (!other.e_2.isEmpty()) {
                // An empty list takes other's list object directly with bit 4 cleared, so the next
                // append goes through h() and copies instead of writing into other's list.
                if (d_2.isEmpty()) {
                    d_2 = other.e_2;
                    a = (a & ~0x00000004);
                } else {
                    h();
                    d_2.addAll(other.e_2);
                }

            }
            if (other.f()) {
                boolean value = other.g();
                a |= 0x00000008;
                e = value;
            }
        }
        return this;
    }

    @Override
    public final com.appbrain.c.p b(com.appbrain.c.d input, com.appbrain.c.g extensionRegistry) {
        return c(input, extensionRegistry);
    }

    @Override
    public final Object clone() {
        return c();
    }

    @Override
    public final com.appbrain.c.i e() {
        return c();
    }

    @Override
    public final com.appbrain.c.b f() {
        return c();
    }

    @Override
    public final com.appbrain.c.o g() {
        // Builds with the same h() check as a(), so it can throw q.
        return a();
    }
}
