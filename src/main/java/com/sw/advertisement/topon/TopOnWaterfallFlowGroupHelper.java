/*
 * Keeps the list of waterfall groups as one JSON string in SPUtils, sorted once on save so both
 * lookups can walk it top-down. Each call reads the list back fresh; nothing is cached between
 * calls. Whenever a group is chosen, its user value goes to two places: the stored SpUserValue and
 * the in-memory AdConfig.USER_VALUE.
 */
package com.sw.advertisement.topon;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.basiclib.advertisement.cache.SpUserValue;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the user between the reward-video waterfall groups. Each group is a user value (the tag
 * the ads are requested with, kept in SpUserValue) with the lowest eCPM it stands for; the groups
 * are kept from the highest floor to the lowest. A shown ad puts the user in the highest group its
 * eCPM reaches; a failed load moves the user one group down. With no groups saved nothing moves.
 */
public class TopOnWaterfallFlowGroupHelper {

    /**
     * SPUtils key holding the JSON array of Group, highest floor first.
     */
    private static final String WATERFALL_FLOW_GROUP = "WATERFALL_FLOW_GROUP";

    /**
     * One waterfall group: its user value and its eCPM floor.
     */
    public static class Group {
        public String userValue;
        public double ecpm;
    }

    /**
     * Saves the groups from the ad server, in any order.
     */
    public static void saveWaterfallFlowGroup(List<Group> groups) {
        // Sorting a copy leaves the caller's list in its own order. The descending order is what
        // makes the first match in checkWaterfallFlowGroup the highest floor reached: with floors
        // 50, 20, 5, an eCPM of 30 fails 50 and stops at 20.
        List<Group> sorted = new ArrayList<>(groups);
        sorted.sort((a, b) -> Double.compare(b.ecpm, a.ecpm));
        SPUtils.put(WATERFALL_FLOW_GROUP, new Gson().toJson(sorted));
    }

    /**
     * Puts the user in the highest group whose floor the eCPM reaches (the lowest group when it
     * reaches none).
     */
    public static void checkWaterfallFlowGroup(double ecpm) {
        List<Group> groups = getGroups();
        if (groups.isEmpty()) {
            return;
        }
        // Starts from the last group, the lowest floor, so an eCPM below every floor still picks a
        // group: 3 against floors 50, 20, 5 lands on 5.
        Group chosen = groups.get(groups.size() - 1);
        for (Group group : groups) {
            // The comparison is inclusive, so an eCPM exactly on a floor joins that group.
            if (ecpm >= group.ecpm) {
                chosen = group;
                break;
            }
        }
        saveUserValue(chosen.userValue);
    }

    /**
     * Moves the user one group down; false when there is no lower group to try.
     */
    public static boolean checkNextWaterfallFlowGroup() {
        List<Group> groups = getGroups();
        String current = SpUserValue.getUserValue();
        // Stays -1 when the stored value is not in the list, for example the empty value before
        // any choice; index + 1 is then 0, which moves the user to the highest group.
        int index = -1;
        for (int i = 0; i < groups.size(); i++) {
            if (TextUtils.equals(groups.get(i).userValue, current)) {
                index = i;
                break;
            }
        }
        // An empty list gives 0 >= 0 and returns false, and so does a user already in the last
        // group. Either way nothing is saved.
        if (index + 1 >= groups.size()) {
            return false;
        }
        saveUserValue(groups.get(index + 1).userValue);
        return true;
    }

    private static void saveUserValue(String userValue) {
        SpUserValue.saveUserValue(userValue);
        // Both copies are written together so code reading either one sees the same group.
        AdConfig.USER_VALUE = userValue;
    }

    private static List<Group> getGroups() {
        // The empty default means nothing was saved yet, which reads as no groups.
        String json = (String) SPUtils.get(WATERFALL_FLOW_GROUP, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<Group> groups = new Gson().fromJson(json, new TypeToken<List<Group>>() {
        }.getType());
        // Gson gives null for the JSON text null, and that also becomes an empty list.
        return groups == null ? new ArrayList<>() : groups;
    }
}
