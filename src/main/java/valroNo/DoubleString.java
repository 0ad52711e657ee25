/*
 * Holds a pair of strings; Serializable so Java object serialization can write it.
 */
package valroNo;

import java.io.Serializable;

public class DoubleString implements Serializable

{
	String s1;
	String s2;

	public DoubleString(String s1, String s2) {
		this.s1 = s1;
		this.s2 = s2;
	}

}
