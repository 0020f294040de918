/*
 * Stand-in for the app's own server and the bank's OpenAPI (see StubServer): the small JSON writer and reader
 * that the stand-in uses, so that it needs nothing beyond the JDK (org.json is in android-all, not on a plain JVM).
 * Values are Map (written in order; keys starting with "_" are kept back), List, String, Number, Boolean, null.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

	private Json() {
	}

	static String write(Object v) {
		StringBuilder sb = new StringBuilder();
		write(sb, v);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object v) {
		if (v == null) {
			sb.append("null");
		} else if (v instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				String k = String.valueOf(e.getKey());
				if (k.startsWith("_")) {
					continue;
				}
				if (!first) {
					sb.append(',');
				}
				first = false;
				quote(sb, k);
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (v instanceof List) {
			sb.append('[');
			for (int i = 0; i < ((List<?>) v).size(); i++) {
				if (i > 0) {
					sb.append(',');
				}
				write(sb, ((List<?>) v).get(i));
			}
			sb.append(']');
		} else if (v instanceof Number || v instanceof Boolean) {
			sb.append(v);
		} else {
			quote(sb, v.toString());
		}
	}

	private static void quote(StringBuilder sb, String s) {
		sb.append('"');
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		sb.append('"');
	}

	/** Reads one JSON value; numbers come back as Long or Double. Throws a RuntimeException on bad text. */
	static Object read(String s) {
		int[] pos = { 0 };
		Object v = value(s, pos);
		if (skip(s, pos) != s.length()) {
			throw new IllegalArgumentException("trailing text at " + pos[0]);
		}
		return v;
	}

	private static int skip(String s, int[] pos) {
		while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) {
			pos[0]++;
		}
		return pos[0];
	}

	private static Object value(String s, int[] pos) {
		char c = s.charAt(skip(s, pos));
		if (c == '{' || c == '[') {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			List<Object> l = new ArrayList<Object>();
			pos[0]++;
			if (s.charAt(skip(s, pos)) == (c == '{' ? '}' : ']')) {
				pos[0]++;
			} else {
				do {
					if (c == '{') {
						skip(s, pos);
						String k = string(s, pos);
						if (s.charAt(skip(s, pos)) != ':') {
							throw new IllegalArgumentException("expected : at " + pos[0]);
						}
						pos[0]++;
						m.put(k, value(s, pos));
					} else {
						l.add(value(s, pos));
					}
				} while (s.charAt(skip(s, pos)) == ',' && ++pos[0] > 0);
				if (s.charAt(pos[0]++) != (c == '{' ? '}' : ']')) {
					throw new IllegalArgumentException("unclosed at " + pos[0]);
				}
			}
			return c == '{' ? m : l;
		}
		if (c == '"') {
			return string(s, pos);
		}
		int start = pos[0];
		while (pos[0] < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(pos[0])) < 0) {
			pos[0]++;
		}
		String word = s.substring(start, pos[0]);
		if (word.equals("null")) {
			return null;
		}
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
	}

	private static String string(String s, int[] pos) {
		if (s.charAt(pos[0]++) != '"') {
			throw new IllegalArgumentException("expected a string at " + pos[0]);
		}
		StringBuilder sb = new StringBuilder();
		for (char c; (c = s.charAt(pos[0]++)) != '"';) {
			if (c != '\\') {
				sb.append(c);
			} else if ((c = s.charAt(pos[0]++)) == 'u') {
				sb.append((char) Integer.parseInt(s.substring(pos[0], pos[0] += 4), 16));
			} else {
				sb.append("\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(c)));
			}
		}
		return sb.toString();
	}
}
