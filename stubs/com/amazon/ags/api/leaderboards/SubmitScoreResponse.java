// Stand-in for Amazon GameCircle's SubmitScoreResponse: the stand-in's submit always succeeds.
package com.amazon.ags.api.leaderboards;

public class SubmitScoreResponse {
    SubmitScoreResponse() {
    }

    public boolean isError() {
        return false;
    }
}
