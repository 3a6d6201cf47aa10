/*
 * A book author or contributor with separate first and last names and a role. Equality and hashing
 * use only the two names, so two entries that differ only by role compare equal.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;

import util.StringUtils;

public class Author implements Serializable {

	private static final long serialVersionUID = 6663408501416574200L;

	private String firstname;
	private String lastname;
	private Relator relator = Relator.AUTHOR;
	
	@Override
	public int hashCode() {
	    int result = 31;
	    for(String s: new String[] {firstname, lastname}) {
	        // XOR ignores order, so swapped first and last names hash alike; equals still tells
	        // them apart.
	        result ^= String.valueOf(s).hashCode(); // In case the name is null
	    }
	    return result;
	}
	
	public Author(String singleName) {
		// A single name is stored as the last name with an empty first name, so toString gives,
		// for example, "Plato, ".
		this("", singleName);
	}
	
	public Author(String firstname, String lastname) {
		super();
		this.firstname = firstname;
		this.lastname = lastname;
	}
	
	@Override
	public boolean equals(Object authorObject) {
		if(! (authorObject instanceof Author)) {
			return false;
		}
		Author other = (Author) authorObject;
		return StringUtils.equals(this.firstname, other.firstname)
				&& StringUtils.equals(this.lastname, other.lastname);
	}
	
	public String getFirstname() {
		return firstname;
	}
	

	public String getLastname() {
		return lastname;
	}
	

	public Relator getRelator() {
		return relator;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}
	

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}
	
	public void setRelator(Relator relator) {
		this.relator = relator;
	}
	
	public void setRole(String role) {
		// Any code that byCode does not recognize falls back to AUTHOR.
		Relator relator = Relator.byCode(role);
		this.relator = (relator == null) ? Relator.AUTHOR : relator;

	}

	public String toString() {
		return lastname + ", " + firstname;
	}
}
