package com.cytaria.calendar.safety.ui.adress

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class PABaseFragmentAdapter : FragmentStateAdapter {

    var fragmentList : List<Fragment> = mutableListOf()


    var mTitles : List<String> ?= null

    /**
     * The fm argument is unused here, so no existing fragments are removed.
     */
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

    /**
     * Removes the previous list's fragments from the manager before swapping in the new list.
     */
    @SuppressLint("CommitTransaction")
    private fun setFragments(
        manager: FragmentManager,
        fragmentList: List<Fragment>,
        mTitles: List<String>
    ) {
        this.mTitles = mTitles
        val transaction = manager.beginTransaction()
        for (oldF in this.fragmentList) {
            transaction.remove(oldF)
        }
        // Committed allowing state loss and executed at once, so removals finish before
        // notifyDataSetChanged.
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new one, so each position reuses the same
        // fragment.
        return fragmentList[position];
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
