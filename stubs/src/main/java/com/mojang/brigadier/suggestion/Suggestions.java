// Stand-in for Brigadier's Suggestions: members the mod calls, doing plain work; no part of the mod.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> getList) {
}
