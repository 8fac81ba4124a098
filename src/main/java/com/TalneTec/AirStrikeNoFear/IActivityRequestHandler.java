package com.TalneTec.AirStrikeNoFear;

/**
 * Callback passed to the AirStrikeNoFear constructor for requesting ads.
 */
public interface IActivityRequestHandler {
	
    public void showAds(final int show, final int icon, final int level, final int score);
}
