/*
 * Checks two pairs of com.appbrain.f types, u with t and z with y: what a() returns after chained
 * calls, that later calls on the same u or z leave an earlier result unchanged, how merging
 * another result combines values, and what parsing bytes through a com.appbrain.c.g yields.
 */
package com.appbrain.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MessageBuildersTest {

	/**
	 * Each int is cast to a byte, keeping its low eight bits, and the array is wrapped for the
	 * parse calls.
	 */
	private static com.appbrain.c.d input(int... bytes) {
		byte[] wire = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			wire[i] = (byte) bytes[i];
		}
		return new com.appbrain.c.d(wire);
	}

	@Test
	public void uBuildsMergesAndParsesT() {
		u builder = u.access$000().a("one").b("two").c("e").a(j.az());
		t built = builder.a();
		assertTrue(built.b());
		assertEquals(Arrays.asList("one"), built.d);
		assertEquals(Arrays.asList("two"), built.e_2);
		assertEquals("e", built.e());
		// The lists of built must keep their earlier contents after these calls.
		builder.a("three").b("four");
		assertEquals(Arrays.asList("one"), built.d);
		assertEquals(Arrays.asList("two"), built.e_2);

		t other = u.access$000().a("x").c("f").a();
		// Merging appends other's list entries after "one", leaves e_2 as is, takes other's "f",
		// and b() turns false.
		t merged = u.access$000().a("one").b("two").c("e").a(other).a();
		assertEquals(Arrays.asList("one", "x"), merged.d);
		assertEquals(Arrays.asList("two"), merged.e_2);
		assertEquals("f", merged.e());
		assertFalse(merged.b());

		// j with an unknown field inside, c "a", d "b", e "e", an unknown field 6, c "c"
		u parser = u.access$000();
		// The two entries for d come apart with other fields between them and are kept in arrival
		// order.
		parser.a(input(0x0A, 2, 0x28, 1, 0x12, 1, 'a', 0x1A, 1, 'b', 0x22, 1, 'e', 0x30, 7,
				0x12, 1, 'c'), new com.appbrain.c.g());
		t parsed = parser.a();
		assertTrue(parsed.b());
		assertEquals(Arrays.asList("a", "c"), parsed.d);
		assertEquals(Arrays.asList("b"), parsed.e_2);
		assertEquals("e", parsed.e());
	}

	@Test
	public void zBuildsMergesAndParsesY() {
		z builder = z.access$000().a(d.g()).a(j.az());
		y built = builder.a();
		assertTrue(built.b());
		assertFalse(built.d());
		assertFalse(built.f());
		assertEquals(1, built.e_2.size());
		// A later call on the same z must not grow the e_2 list of the y already built.
		builder.a(d.g());
		assertEquals(1, built.e_2.size());

		// c true, an empty d, a d with an unknown field inside, e true, an unknown field 5
		z parser = z.access$000();
		parser.a(input(0x10, 1, 0x1A, 0, 0x1A, 2, 0x08, 1, 0x20, 1, 0x28, 5),
				new com.appbrain.c.g());
		y parsed = parser.a();
		assertTrue(parsed.d() && parsed.e());
		assertTrue(parsed.f() && parsed.g());
		assertEquals(2, parsed.e_2.size());

		z onlyC = z.access$000();
		onlyC.a(input(0x10, 0), new com.appbrain.c.g());
		// The d.g() entry plus parsed's two give three entries; merging onlyC last makes e() false
		// while d(), f() and g() stay true.
		y merged = z.access$000().a(d.g()).a(parsed).a(onlyC.a()).a();
		assertEquals(3, merged.e_2.size());
		assertTrue(merged.d());
		assertFalse(merged.e());
		assertTrue(merged.f() && merged.g());
	}
}
