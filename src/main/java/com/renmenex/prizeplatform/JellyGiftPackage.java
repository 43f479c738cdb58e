/*
 * Holds the five fields of one prize claim, set once in the constructor and only read back through
 * getters; JellyPrizeInterface.getPrize builds one per claim and hands it to JellyPrizeTask.
 */
package com.renmenex.prizeplatform;

/**
 * One prize claim as the game hands it over.
 */
public class JellyGiftPackage {
	private String cid;
	private String pid;
	private String uid;
	private int type;
	private String prizecode;

	/**
	 * No argument is checked, so nulls or empty strings are stored and returned just as given.
	 */
	public JellyGiftPackage(String cid, String pid, String uid, int type, String prizecode) {
		this.cid = cid;
		this.pid = pid;
		this.uid = uid;
		this.type = type;
		this.prizecode = prizecode;
	}

	public String getCid() {
		return cid;
	}

	public String getPid() {
		return pid;
	}

	public String getUid() {
		return uid;
	}

	public int getType() {
		return type;
	}

	public String getPrizecode() {
		return prizecode;
	}
}
