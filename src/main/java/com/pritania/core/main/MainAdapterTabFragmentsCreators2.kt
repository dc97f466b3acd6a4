package com.pritania.core.main

import com.pritania.BaseFragment
import com.pritania.fragment.FreeCarFragment

/**
 * Tab fragment creator that returns a fresh FreeCarFragment from its newInstance factory on each
 * call.
 */
internal object MainAdapterTabFragmentsCreators2 : () -> BaseFragment {
    override fun invoke(): BaseFragment {
        return FreeCarFragment.newInstance()
    }
}
