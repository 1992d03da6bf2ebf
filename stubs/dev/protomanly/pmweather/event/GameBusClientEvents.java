// Stand-in for pmweather's client events, holding the weather handler.
package dev.protomanly.pmweather.event;

public class GameBusClientEvents {
    public static Object weatherHandler;
}
