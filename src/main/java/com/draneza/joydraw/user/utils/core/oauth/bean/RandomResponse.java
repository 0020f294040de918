/*
 * Mutable Serializable bean holding the random and randomid strings, both null until set.
 */
package com.draneza.joydraw.user.utils.core.oauth.bean;

import java.io.Serializable;

public class RandomResponse implements Serializable
{
	private String random;
    
	private String randomid;
    
	public String getRandom()
	{
		return random;
	}
    
	public String getRandomid()
	{
		return randomid;
	}
    
	public void setRandom(String random)
	{
		this.random = random;
	}
    
	public void setRandomid(String randomid)
	{
		this.randomid = randomid;
	}
    
}
