/*
 * Collects the values of a t message (a nested j, two string lists and one string) from setters,
 * from merging another t, or from tagged fields read off a com.appbrain.c.d input, and d() packs
 * them into a new t. It also translates the builder's presence bits into the message's presence
 * bits. Both lists start as the static m.a, which every new builder holds. h() and i() give this
 * builder its own m before the first append. d() wraps each list in r and clears its mutable bit,
 * so an append after building goes through h() or i() again and lands in a new m, not the list
 * object the built t holds.
 */
package com.appbrain.f;

/**
 * Builder for {@link t} messages.
 */
public final class u extends com.appbrain.c.i {
  // Bits: 1 = b set, 2 = c mutable, 4 = d mutable, 8 = e set
  private int a;

  /**
   * Starts as j.a(). a(t) treats that value as empty: it replaces it rather than merging into it.
   */
  private j b = j.a();

  private com.appbrain.c.n c = com.appbrain.c.m.a;

  private com.appbrain.c.n d = com.appbrain.c.m.a;

  /**
   * Typed Object so it can hold a String from c(String) or whatever input.f() returns while
   * parsing; its presence is tracked only by bit 8.
   */
  private Object e = "";

  u() {}

  static u access$000() {
    return new u();
  }

  /**
   * Copies by building the current state with d() and merging the result into a fresh builder. The
   * d() call also clears bits 2 and 4 here.
   */
  private u c() {
    return new u().a(d());
  }

  /**
   * Reads tags until it gets tag 0, or until input.b(tag) returns false for an unrecognised tag.
   * Each known tag updates one field and its bit, and repeated list tags append in input order.
   */
  private u c(com.appbrain.c.d input,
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
        case 18: {
          // h() must run before the append so the write never lands on the static m.a or on a list
          // already handed to a built t.
          h();
          c.a(input.f());
          break;
        }
        case 26: {
          i();
          d.a(input.f());
          break;
        }
        case 34: {
          a |= 0x00000008;
          e = input.f();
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

  private t d() {
    t result = new t('\0');
    // from_bitField is captured before the list bits are cleared below. Only bits 1 and 8 are
    // carried, becoming message bits 1 and 2. Example: a = 1|2|8 gives to_bitField = 3, and a
    // becomes 1|8 after the list step.
    int from_bitField = a;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    // b is assigned even when bit 1 is clear, so the message holds j.a() in that case.
    result.c_3 = b;
    if (((a & 0x00000002) == 0x00000002)) {
      c = new com.appbrain.c.r(c);
      a = (a & ~0x00000002);
    }
    result.d = c;
    if (((a & 0x00000004) == 0x00000004)) {
      d = new com.appbrain.c.r(d);
      a = (a & ~0x00000004);
    }
    result.e_2 = d;
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000002;
    }
    result.f = e;
    result.b = to_bitField;
    return result;
  }

  private void h() {
    if (!((a & 0x00000002) == 0x00000002)) {
      c = new com.appbrain.c.m(c);
      a |= 0x00000002;
    }
  }

  private void i() {
    if (!((a & 0x00000004) == 0x00000004)) {
      d = new com.appbrain.c.m(d);
      a |= 0x00000004;
    }
  }

    @Override
    public final com.appbrain.c.b a(com.appbrain.c.d input, com.appbrain.c.g extensionRegistry) {
        return c(input, extensionRegistry);
    }

    public final t a() {
        t result = d();
        // When result.f() returns false, the build fails with q instead of returning the message.
        if (!result.f()) {
            throw new com.appbrain.c.q();
        }
        return result;
    }

    public final u a(k builderForValue) {
        b = builderForValue.a();
        a |= 0x00000001;
        return this;
    }

    public final u a(t other) {
        // Merging the default t.a() changes nothing. For any other t, each present or non-empty
        // field of other is folded in.
        if (other != t.a()) {
            if (other.b()) {
                j value = other.c();
                // A set, non-default b is merged with other's value through a j builder; otherwise
                // other's value replaces it.
                if (((a & 0x00000001) == 0x00000001) &&
                        b != j.a()) {
                    b = j.a(b).a(value).b();
                } else {
                    b = value;
                }
                a |= 0x00000001;
            }
            if (!other.d.isEmpty()) {
                // An empty list takes other's list object directly with the mutable bit cleared,
                // so the next append here goes through h() and does not write into other's list.
                if (c.isEmpty()) {
                    c = other.d;
                    a = (a & ~0x00000002);
                } else {
                    h();
                    c.addAll(other.d);
                }
            }
            if (!other.e_2.isEmpty()) {
                if (d.isEmpty()) {
                    d = other.e_2;
                    a = (a & ~0x00000004);
                } else {
                    i();
                    d.addAll(other.e_2);
                }
            }
            if (other.d()) {
                // Copies other's string through c(String), which also sets bit 8.
                c(other.e());
            }
        }
        return this;
    }

    public final u a(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Null is rejected before h() runs, so a failed call leaves the builder unchanged.
        h();
        c.add(value);
        return this;
    }

    @Override
    public final com.appbrain.c.p b(com.appbrain.c.d input, com.appbrain.c.g extensionRegistry) {
        return c(input, extensionRegistry);
    }

    public final u b(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same as a(String), but for list d and its mutable bit 4 via i().
        i();
        d.add(value);
        return this;
    }

    public final u c(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        a |= 0x00000008;
        e = value;
        return this;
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
        // Builds with the same f() check as a(), so it can throw q.
        return a();
    }
}
