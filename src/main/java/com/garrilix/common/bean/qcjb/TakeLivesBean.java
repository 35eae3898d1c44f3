/*
 * Static Result holding one lives count as an int, 0 when unset.
 */
package com.garrilix.common.bean.qcjb;

/** 领体力 */
public class TakeLivesBean {

    public static class Result {
        private int lives;

        public int getLives() {
            return lives;
        }

        public void setLives(int lives) {
            this.lives = lives;
        }
    }
}
