/*
 * Static helpers that batch show and hide work on a support FragmentManager into single
 * transactions.
 */
package com.like.pocketkeeper.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragments are added with their class name as tag, so findFragment finds them after recreation.
 */
public class FragmentUtils {

    public static void addFragments(FragmentManager fm, List<Fragment> fragments, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Fragments already attached, such as ones restored after recreation, are not added
            // again, since a second add throws.
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment, fragment.getClass().getName());
            }
            // Only the fragment at showIndex is shown; an index outside the list hides them all.
            if (i == showIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        // commit schedules the transaction rather than running it now, and throws if the activity
        // state was already saved.
        ft.commit();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> cls) {
        return (T) fm.findFragmentByTag(cls.getName());
    }

    public static void hideAllShowFragment(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            // Hides every other fragment this manager holds, compared by identity.
            if (f != fragment) {
                ft.hide(f);
            }
        }
        ft.show(fragment).commit();
    }
}
