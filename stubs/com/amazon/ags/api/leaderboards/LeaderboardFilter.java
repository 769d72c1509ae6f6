// Stand-in for Amazon GameCircle's LeaderboardFilter.
package com.amazon.ags.api.leaderboards;

public enum LeaderboardFilter {
    GLOBAL_ALL_TIME
}
