/*
 * The game drives adverts only through these three calls, none of which returns anything.
 */
package com.bravenex.dragonutz.Adverts;

/**
 * Banner and full-screen adverts, reached through DragonRollX.AdvertManager().
 */
public interface IAdvertManager 
{
	void ShowAdvert();
	void HideAdvert();
	void ShowFullAdvert();
}
