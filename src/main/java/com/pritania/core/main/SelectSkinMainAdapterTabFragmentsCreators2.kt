package com.pritania.core.main

import com.pritania.BaseFragment
import com.pritania.fragment.FreeCarFragment

/**
 * Tab fragment creator that builds each FreeCarFragment directly through its constructor.
 */
internal object SelectSkinMainAdapterTabFragmentsCreators2 : () -> BaseFragment {
    override fun invoke(): BaseFragment {
        return FreeCarFragment()
    }
}
