/*
 * Holds one coin row as strings: the drawable name in image, and the texts shown on a coin card.
 */
package com.raltabex.romancoins;

public class Coin {
	final CoinDatabase database;
	public String image;
	public String issuer;
	public String obverse;
	public String reverse;
	public String reference;
	/**
	 * May be null or empty, and Home then hides the comments section of the card.
	 */
	public String comments;
	
	public Coin(CoinDatabase database, String image, String issuer, String obverse, String reverse, String reference, String comments) {
		this.database = database;
		this.image = image;
		this.issuer = issuer;
		this.obverse = obverse;
		this.reverse = reverse;
		this.reference = reference;
		this.comments = comments;
	}
}
