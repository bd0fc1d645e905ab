/*
 * A base class for fragments, with a SessionManager field named local to be filled by injection.
 */
package com.dorvatix.goferhandy.common.views

import androidx.fragment.app.Fragment
import com.dorvatix.goferhandy.common.configs.SessionManager
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var local: SessionManager
}
