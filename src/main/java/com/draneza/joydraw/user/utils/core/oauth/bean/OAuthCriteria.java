/*
 * Mutable bean holding the enrandom and randomid strings.
 */
package com.draneza.joydraw.user.utils.core.oauth.bean;

public class OAuthCriteria
{
	/**
	 * Both fields start as empty strings, not null.
	 */
	private String enrandom = "";
    
	private String randomid = "";
    
	public String getEnrandom()
	{
		return enrandom;
	}
    
	public String getRandomid()
	{
		return randomid;
	}
    
	public void setEnrandom(String enrandom)
	{
		this.enrandom = enrandom;
	}
    
	public void setRandomid(String randomid)
	{
		this.randomid = randomid;
	}
    
}
