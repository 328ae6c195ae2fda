/*
 * Checks the two PinTuUtil helpers the shuffle rests on. getReverseCount counts inversions in a
 * range and sorts that range in place. myrandom(n) gives a permutation of 0..n-1 with n-1 last and
 * an even inversion count. With the blank fixed in the last cell, that even count is what makes
 * the shuffled board solvable by sliding.
 */
package com.zenralor.newpintu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the shuffle rests on: a solvable order, counted by its inversions. */
public class PinTuUtilTest {
	@Test
	public void reverseCountCountsInversionsAndSorts() {
		int[] data = { 3, 1, 2 };
		// The pairs (3,1) and (3,2) give 2 inversions over the range 0..2, and the array is left
		// sorted.
		assertEquals(2, PinTuUtil.getReverseCount(data, 0, 2));
		assertArrayEquals(new int[] { 1, 2, 3 }, data);
		assertEquals(0, PinTuUtil.getReverseCount(new int[] { 0, 1, 2, 3 }, 0, 3));
		// A fully reversed array of 5 has 5·4/2 = 10 inversions.
		assertEquals(10, PinTuUtil.getReverseCount(new int[] { 4, 3, 2, 1, 0 }, 0, 4));
		// The pairs (2,1), (4,1) and (4,3) give 3.
		assertEquals(3, PinTuUtil.getReverseCount(new int[] { 2, 4, 1, 3, 5 }, 0, 4));
	}

	@Test
	public void myrandomGivesSolvableOrderWithLastTileLast() {
		for (int n : new int[] { 9, 12, 20, 25 }) {
			for (int round = 0; round < 20; round++) {
				int[] ran = PinTuUtil.myrandom(n);
				assertEquals(n, ran.length);
				assertEquals(n - 1, ran[n - 1]);
				boolean[] seen = new boolean[n];
				for (int tile : ran) {
					// Marking each value seen, with length n, shows that every tile 0..n-1 appears
					// exactly once.
					seen[tile] = true;
				}
				for (boolean s : seen) {
					assertTrue(s);
				}
				int inversions = 0;
				for (int i = 0; i < n; i++) {
					for (int j = i + 1; j < n; j++) {
						if (ran[i] > ran[j]) {
							inversions++;
						}
					}
				}
				assertEquals(0, inversions % 2);
			}
		}
	}
}
