/*
 * Shows a department picker dialog on first resume and loads this screen's list for whichever
 * department it reports. The dialog's provider, when it is a ManagerProvider, gets two callbacks
 * that set the title text and pass the department's orgCode to the binding's lc. A null response
 * shows an error whose retry reloads the dialog's data. initView wires the adapter, the view
 * model's data source and the item spacing.
 */
package com.selbelia.hrplus.manager.ui

import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.contact.databinding.ContactFragmentManagerServiceBinding
import com.selbelia.hrplus.manager.adapter.ManagerServiceAdapter
import com.selbelia.hrplus.manager.ui.provider.ManagerProvider
import com.selbelia.hrplus.manager.vm.ManagerServiceViewModel
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.onThrottledClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManagerServiceFragment : BaseFragment<ContactFragmentManagerServiceBinding>() {

    private val adapter by lazy { ManagerServiceAdapter() }
    private val viewModel by viewModel<ManagerServiceViewModel>()

    /**
     * One lazily built dialog serves the first resume, title clicks and the error retry, so its
     * provider and callbacks persist between them.
     */
    private val dialogFragment: SelectDepartmentFragment by lazy {
        SelectDepartmentFragment().apply {
            arguments = bundleOf("key" to "provider/manager")
        }
    }


    override fun onFirstResume() {
        super.onFirstResume()
        // Callbacks are registered in the show block; if the provider is not a ManagerProvider,
        // the safe cast skips them and nothing loads.
        dialogFragment.show(childFragmentManager, BaseDialog.Attr()) {
            (dialogFragment.provider as? ManagerProvider)?.apply {
                setDepartmentCallback {
                    binding?.tvDepartment?.text = it.orgName
                    loadDepartment(it.orgCode)
                }
                // Unlike the department callback, this one receives a nullable value.
                setRespCallback {
                    if (it != null) {
                        binding?.tvDepartment?.text = it.orgName
                        loadDepartment(it.orgCode)
                    } else {
                        // No department could be resolved: offer a retry that refetches the list
                        binding?.lc?.msc?.showErr {
                            dialogFragment.loadData(true)
                        }
                    }
                }
            }
        }
    }

    private fun loadDepartment(id: String?) {
        // A null orgCode becomes an empty string before loading.
        binding?.lc?.load(id.orEmpty())
    }


    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        // Runs after the base class's loadData, then puts msc into its loading state.
        binding?.lc?.msc?.showLoading()
    }


    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        binding?.llTitle?.onThrottledClick {
            dialogFragment.onTitleClick()
        }
    }

    override fun initView() {
        super.initView()
        binding?.lc?.apply {
            addAdapter(this@ManagerServiceFragment.adapter)
            setDataSource(this@ManagerServiceFragment, viewModel.ds)
            rv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every item gets 12dp below it, converted to pixels for the screen density,
                    // while its other offsets stay as the base call set them.
                    outRect.bottom = 12.dpToPx
                }
            })
        }
    }
}
