// Stand-in for the bank open-platform SDK: the base of every response bean; toString lists the bean's fields, tokens hidden.
package com.welmenix.draneza.sdk.api.bean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ResponseBean {

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
		for (Field f : getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			f.setAccessible(true);
			try {
				Object value = f.get(this);
				// tokens stay out of toasts and logs
				if (value != null && f.getName().endsWith("token"))
					value = "<hidden>";
				sb.append(sb.charAt(sb.length() - 1) == '{' ? "" : ", ").append(f.getName()).append('=').append(value);
			} catch (IllegalAccessException e) {
				// setAccessible(true) makes every field readable
			}
		}
		return sb.append('}').toString();
	}
}
