/*
 * Stand-in for Classifier4J's SimpleSummariser, which no package registry
 * serves. Written from its one caller, HTMLUtils.extractSummary: only
 * summarise(String, int). It keeps the sentences whose words are the most
 * frequent in the text, in the order that they stand in the text.
 */
package net.sf.classifier4J.summariser;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Summarises a text by its sentences that carry its most frequent words.
 */
public class SimpleSummariser {

	/**
	 * @param input
	 *            the plain text
	 * @param numberOfSentences
	 *            how many sentences the summary holds at most
	 * @return the chosen sentences, joined by a space; "" for an empty text
	 */
	public String summarise(String input, int numberOfSentences) {
		Map counts = new HashMap();
		String[] words = input.toLowerCase().split("\\W+");
		for (int i = 0; i < words.length; i++) {
			// Short words (the, and, of) carry no subject.
			if (words[i].length() > 3) {
				Integer count = (Integer) counts.get(words[i]);
				counts.put(words[i], new Integer(count == null ? 1 : count.intValue() + 1));
			}
		}
		// A sentence ends at . ! or ? before a letter, spaced or not, as
		// pages whose tags were stripped run their sentences together.
		String[] sentences = input.trim().split("(?<=[.!?])\\s*(?=[^\\s\\d])");
		final int[] scores = new int[sentences.length];
		Integer[] order = new Integer[sentences.length];
		for (int i = 0; i < sentences.length; i++) {
			order[i] = new Integer(i);
			String[] sentenceWords = sentences[i].toLowerCase().split("\\W+");
			for (int j = 0; j < sentenceWords.length; j++) {
				Integer count = (Integer) counts.get(sentenceWords[j]);
				scores[i] += count == null ? 0 : count.intValue();
			}
		}
		// The best sentences first; the sort is stable, so ties keep the text's order.
		Arrays.sort(order, new Comparator() {
			public int compare(Object a, Object b) {
				return scores[((Integer) b).intValue()] - scores[((Integer) a).intValue()];
			}
		});
		Integer[] chosen = new Integer[Math.min(numberOfSentences, sentences.length)];
		System.arraycopy(order, 0, chosen, 0, chosen.length);
		Arrays.sort(chosen);
		StringBuffer summary = new StringBuffer();
		for (int i = 0; i < chosen.length; i++) {
			summary.append(i > 0 ? " " : "").append(sentences[chosen[i].intValue()]);
		}
		return summary.toString();
	}
}
