/*
 * Mutable bean carrying six request strings (action, channel, clientId, tradeDate, tradetime,
 * userId) with plain getters and setters and no validation or formatting.
 */
package com.draneza.joydraw.user.utils.core.oauth.bean;

public class RandomCriteria
{
	/**
	 * Every field defaults to null and each setter accepts null, so a getter returns null for
	 * anything not yet set.
	 */
	private String action;
    
	private String channel;
    
	private String clientId;
    
	private String tradeDate;
    
	private String tradetime;
    
	private String userId;
    
	public String getAction()
	{
		return action;
	}
    
	public String getChannel()
	{
		return channel;
	}
    
	public String getClientId()
	{
		return clientId;
	}
    
	public String getTradeDate()
	{
		return tradeDate;
	}
    
	public String getTradetime()
	{
		return tradetime;
	}
    
	public String getUserId()
	{
		return userId;
	}
    
	public void setAction(String action)
	{
		this.action = action;
	}
    
	public void setChannel(String channel)
	{
		this.channel = channel;
	}
    
	public void setClientId(String clientId)
	{
		this.clientId = clientId;
	}
    
	public void setTradeDate(String tradeDate)
	{
		this.tradeDate = tradeDate;
	}
    
	public void setTradetime(String tradetime)
	{
		this.tradetime = tradetime;
	}
    
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
    
}
