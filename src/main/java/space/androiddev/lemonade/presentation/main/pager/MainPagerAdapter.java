/*
 * Supplies the fragments for a two-page pager. The pager asks for the page count and then for the
 * fragment at each position, and each position maps to a differently configured lemonade list
 * fragment.
 */
package space.androiddev.lemonade.presentation.main.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import space.androiddev.lemonade.presentation.main.list.LemonadesFragment;

public final class MainPagerAdapter
        extends FragmentPagerAdapter {
    private int firstTab;
    private final int secondTab;
    private final int tabCount;

    @Override
    public Fragment getItem(int position) {
        LemonadesFragment fragment;
        // firstTab is never assigned, so it keeps its default of 0: position 0 gives the first
        // instance, 1 the second, and any other position a plain fragment.
        if (position == firstTab) {
            fragment = LemonadesFragment.Companion.newFirstInstance();
        } else {
            if (position != secondTab) {
                return new LemonadesFragment();
            }

            fragment = LemonadesFragment.Companion.newSecondInstance();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return this.tabCount;
    }

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        this.secondTab = 1;
        this.tabCount = 2;
    }
}
