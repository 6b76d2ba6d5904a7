/*
 * Feeds a ViewPager2 from a list of fragments, with optional page titles kept in mTitles. The
 * four-argument constructor goes through setFragments, which removes the current list's fragments
 * from the given manager, commits and runs that at once, then swaps in the new list and refreshes
 * the pager. The three-argument constructor only stores the list and ignores the manager.
 */
package com.cytaria.calendar.safety.ui.adress

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class PABaseFragmentAdapter : FragmentStateAdapter {

    var fragmentList : List<Fragment> = mutableListOf()


    var mTitles : List<String> ?= null

    constructor(ac: FragmentActivity, fm: FragmentManager,
                fragmentList: List<Fragment>) : super(ac) {
        this.fragmentList = fragmentList
    }

    constructor(
        ac: FragmentActivity, fm: FragmentManager,
        fragmentList: List<Fragment>, mTitles: List<String>
    ) : super(ac) {
        this.mTitles = mTitles
        setFragments(fm, fragmentList, mTitles)
    }

    @SuppressLint("CommitTransaction")
    private fun setFragments(
        manager: FragmentManager,
        fragmentList: List<Fragment>,
        mTitles: List<String>
    ) {
        this.mTitles = mTitles
        val transaction = manager.beginTransaction()
        // When called from the constructor, the old list is still the empty initial one, so this
        // loop removes nothing there.
        for (oldF in this.fragmentList) {
            transaction.remove(oldF)
        }
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // The pager asks again for a page whose fragment it destroyed, so each call gets a new
        // instance of the stored fragment's class, with its arguments.
        val fragment = fragmentList[position]
        return fragment.javaClass.newInstance().apply { arguments = fragment.arguments }
    }

    override fun getItemCount(): Int {
        // The page count follows the stored list, so replacing the list must be followed by
        // notifyDataSetChanged.
        return fragmentList.size
    }
}
