// Stand-in for pmweather's addon description.
package dev.protomanly.pmweather.addons;

import java.util.List;

public record AddonInfo(String container, List<String> versions) {}
