/*
 * Powers are grouped by integer division by three: get(3) gives "K", get(15) gives "aa", get(18)
 * gives "ab", and get(308) reaches letters 97, giving "dt".
 */
package com.bravenex.dragonutz.Characters.BasicCharacter;

/**
 * The suffix for each power of ten that is a multiple of three: K, M, B, T, then two letters
 * from "aa" on, up to a double's largest power.
 */
public class HugeNumPrefixes
{
	public static final int MOST_SIGNIFICANT_DIGITS = 2;

	static final String[] NAMED = { "", "K", "M", "B", "T" };

	public static String get(short power)
	{
		int group = power / 3;
		if (group <= 0)
			return "";
		if (group < NAMED.length)
			return NAMED[group];
		int letters = group - NAMED.length;
		return "" + (char)('a' + letters / 26 % 26) + (char)('a' + letters % 26);
	}
}
