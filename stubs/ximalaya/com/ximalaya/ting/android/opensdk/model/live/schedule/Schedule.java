/*
 * Stand-in for the Ximalaya open SDK (not served by any registry here): a radio programme schedule.
 */
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Schedule extends PlayableModel {
    private Program relatedProgram;

    public Program getRelatedProgram() {
        return relatedProgram;
    }

    public static class Program {
        private String programName;
        private String backPicUrl;

        public String getProgramName() {
            return programName;
        }

        public String getBackPicUrl() {
            return backPicUrl;
        }
    }
}
