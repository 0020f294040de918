/*
 * Value holder with a numeric code, a name and an arbitrary payload, which can be shallow-copied
 * and matched by name.
 */
package com.draneza.joydraw.model;

public class CloneableValue implements Cloneable {

    public int code;
    public Object value;
    String name = "";

    /**
     * The code constructor leaves name as the empty string, and the name constructor leaves code
     * at 0.
     */
    public CloneableValue(int code)	{
        this.code = code;
    }
    public CloneableValue(String name)	{
        this.name = name;
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same value object.
     */
    public CloneableValue copy()	{
        try {
            return (CloneableValue) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean hasName(String name)	{
        if(name==null)
            return this.name==null;
        return name.equals(this.name);
    }

    @Override
    public Object clone() {
        return copy();
    }

}
