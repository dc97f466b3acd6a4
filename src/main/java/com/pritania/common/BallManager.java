/*
 * Creates one BallManager lazily with double-checked locking. The instance itself holds no state:
 * every status lives in SPUtils.
 */
package com.pritania.common;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * Singleton keeping the state of each activity ball for the current day: 0 locked, 1 collectable,
 * 2 collected. Keys carry the yyyyMMdd date, so every ball starts locked again the next day.
 */
public class BallManager {
    /**
     * volatile ensures that other threads in the double-checked locking see a fully built
     * instance.
     */
    private static volatile BallManager _instance;

    private BallManager() {
    }

    public static BallManager getInstance() {
        if (_instance == null) {
            synchronized (BallManager.class) {
                if (_instance == null) {
                    _instance = new BallManager();
                }
            }
        }
        return _instance;
    }

    public int getBallStatus(int ball) {
        // A ball with no status stored today reads as 0.
        return (int) SPUtils.get(key(ball), 0);
    }

    public void saveBallStatus(int ball, int status) {
        SPUtils.put(key(ball), status);
    }

    private String key(int ball) {
        // For example, ball 2 gets the key ball_status_2_ followed by today's yyyyMMdd date.
        return "ball_status_" + ball + "_" + DateUtil.format("yyyyMMdd", new Date());
    }
}
