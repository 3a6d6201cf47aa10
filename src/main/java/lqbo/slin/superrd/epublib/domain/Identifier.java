/*
 * An identifier for a book as a scheme and value pair, with a flag marking the one that identifies
 * the book. equals and hashCode compare scheme and value only, ignoring the flag, and
 * getBookIdIdentifier picks which identifier to use from a list.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import util.StringUtils;

public class Identifier implements Serializable {

	private static final long serialVersionUID = 955949951416391810L;

	private boolean bookId;

	private String scheme;

	private String value;

	
	/**
	 * Defaults to a fresh random UUID under the scheme "UUID", so each identifier built this way
	 * differs.
	 */
	public Identifier() {
		this("UUID", UUID.randomUUID().toString());
	}

	
	public Identifier(String scheme, String value) {
		super();
		this.bookId = false;
		this.scheme = scheme;
		this.value = value;
	}
	
	
	/**
	 * Returns the first flagged entry, otherwise the list's first entry, or null for a null or
	 * empty list.
	 */
	public static Identifier getBookIdIdentifier(List<Identifier> identifiers) {
		Identifier result = null;
		
		if ((identifiers == null) || identifiers.isEmpty()) {
			return result;
		}

		for (Identifier identifier: identifiers) {
			if (identifier.isBookId()) {
				result = identifier;
				break;
			}
		}
		
		if (result == null) {
			result = identifiers.get(0);
		}
		
		return result;
	}


	@Override
	public boolean equals(Object otherIdentifier) {
		if (!(otherIdentifier instanceof Identifier)) {
			return false;
		}
		
		return StringUtils.equals(this.scheme, ((Identifier) otherIdentifier).scheme) && StringUtils.equals(value, ((Identifier) otherIdentifier).value);
	}


	public String getScheme() {
		return scheme;
	}


	public String getValue() {
		return value;
	}


	public int hashCode() {
		return (scheme == null ? "" : scheme).hashCode() ^ (value == null ? "" : value).hashCode();
	}


	public boolean isBookId() {
		return bookId;
	}


	public void setBookId(boolean bookId) {
		this.bookId = bookId;
	}


	public void setScheme(String scheme) {
		this.scheme = scheme;
	}


	public void setValue(String value) {
		this.value = value;
	}

	
	@Override
	public String toString() {
		// Scheme "ISBN" with value "123" gives "ISBN:123"; an empty scheme gives just the value.
		return (StringUtils.isEmpty(scheme) ? "" : scheme + ":") + value;
	}
}
