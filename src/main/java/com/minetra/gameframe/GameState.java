/*
 * Lists the four states a game can be in, from lobby to restarting.
 */
package com.minetra.gameframe;

public enum GameState {
	LOBBY, INGAME_COUNTDOWN, INGAME, RESTARTING
}
