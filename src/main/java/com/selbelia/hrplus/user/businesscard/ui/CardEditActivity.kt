/*
 * Screen for editing a business card and submitting it through CardViewModel.addCard. The card
 * comes from the "data" extra, or is a blank CardBean. initView first copies the card into the
 * edit fields, prefilling them from the logged-in user when the card has no code, then attaches
 * watchers that send every edit to the current CardViewHolder preview, then selects the template
 * that matches templateCode. Tapping a template in flCardSelect rebuilds the preview. tvBtn shows
 * the loading dialog and calls addCard, and initData observes the addCard state to hide the dialog
 * and, on success, finish with RESULT_OK.
 */
package com.selbelia.hrplus.user.businesscard.ui

import androidx.core.view.forEachIndexed
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.user.businesscard.adapter.CardViewHolder
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.businesscard.vm.CardState
import com.selbelia.hrplus.user.businesscard.vm.CardViewModel
import com.selbelia.hrplus.user.databinding.UserActCardEditBinding
import com.selbelia.hrplus.utils.ScreenUtil
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.getResString
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/user/card/edit"])
class CardEditActivity : BaseActivity<UserActCardEditBinding>() {

    private val viewModel by viewModel<CardViewModel>()
    /**
     * Resolved from the "data" extra on first access. The fallback CardBean() instance is cached
     * too, so fillUserInfo writes to the same object that tvBtn later submits.
     */
    private var mCard by ActivityExtraDelegate("data", CardBean())
    private val mLoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Starts at -1 so that the first showCard always builds a holder.
     */
    private var cardType: Int = -1
    /**
     * Preview for the selected template. It is replaced whenever the template type changes, and
     * the field watchers write to whichever holder is current.
     */
    private var cardHolder: CardViewHolder? = null

    override fun initData() {
        super.initData()
        viewModel.apply {
            observeProperty(CardState::addCard) { async ->
                async.onSuccess {
                    mLoadingDialog.dismiss()
                    ToastUtil.showToast(getResString(R.string.save_success1))
                    finishAct(RESULT_OK)
                }
                async.showError {
                    mLoadingDialog.dismiss()
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Leaving through the title bar finishes without saving, and no result code is set here.
        binding?.tbTitle.onThrottledClick {
            finish()
        }

        // A child's index in flCardSelect also serves as the template type passed to showCard, so
        // the order of those children must match CardViewHolder's types.
        binding?.flCardSelect?.forEachIndexed { index, view ->
            view.onThrottledClick {
                selectCard(index)
            }
        }

        binding?.tvBtn.onThrottledClick {
            mLoadingDialog.show()
            viewModel.addCard(mCard)
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    override fun initView() {
        ScreenUtil.applyCustomDensity(this)
        super.initView()
        // Order matters: the fields are filled before bindView attaches its watchers, so the
        // prefill is not pushed to the preview. selectCard then builds the holder and binds the
        // whole mCard at once.
        fillUserInfo()
        bindView()
        selectCard(CardViewHolder.typeOf(mCard.templateCode))

        binding?.let { binding->
            // The address allows at most three lines; a further Enter is removed and focus moves to the zip field
            binding.etAddress.onTextChange {
                // State kept by each watcher and carried from onTextChanged to afterTextChanged:
                // the text just inserted and its start offset.
                var add = ""
                var addStart = 0
                setOnTextChanged { s, start, before, count ->
                    addStart = start
                    add = s?.subSequence(start, start + count).toString()
                }
                setAfterTextChanged { s ->
                    if (add == "\n") {
                        if (s.toString().count { it == '\n' } > 2) {
                            s?.delete(addStart, addStart + 1)
                            // Posting moves the focus after the current text-change dispatch has
                            // finished, not from inside the watcher.
                            handler.postDelayed({
                                focusZip()
                            }, 0)
                        } else {
                            handler.postDelayed({
                                focusAddress()
                            }, 0)
                        }
                    }
                }
            }

            // The job allows at most two lines; a further Enter is removed and focus moves to the org field
            binding.etJob.onTextChange {
                var add = ""
                var addStart = 0
                setOnTextChanged { s, start, before, count ->
                    addStart = start
                    add = s?.subSequence(start, start + count).toString()
                }
                setAfterTextChanged { s ->
                    if (add == "\n") {
                        // Same scheme with a limit of one newline: "x\ny" plus Enter gives 2 > 1,
                        // so the second newline is dropped.
                        if (s.toString().count { it == '\n' } > 1) {
                            s?.delete(addStart, addStart + 1)
                            handler.postDelayed({
                                focusOrg()
                            }, 0)
                        } else {
                            handler.postDelayed({
                                focusJob()
                            }, 0)
                        }
                    }
                }
            }

            // The org allows at most two lines; a further Enter is removed and focus moves to the mobile field
            binding.etOrg.onTextChange {
                var add = ""
                var addStart = 0
                setOnTextChanged { s, start, before, count ->
                    addStart = start
                    add = s?.subSequence(start, start + count).toString()
                }
                setAfterTextChanged { s ->
                    if (add == "\n") {
                        if (s.toString().count { it == '\n' } > 1) {
                            s?.delete(addStart, addStart + 1)
                            handler.postDelayed({
                                focusMobile()
                            }, 0)
                        } else {
                            handler.postDelayed({
                                focusOrgAgain()
                            }, 0)
                        }
                    }
                }
            }
        }


    }

    /**
     * None of these watchers assign mCard fields themselves. They forward the text to cardHolder
     * and do nothing while it is null.
     */
    private fun bindView() {
        binding?.apply {
            etName.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindUserName(s.toString())
                }
            }
            etJob.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindJob(s.toString())
                }
            }
            etOrg.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindDept(s.toString())
                }
            }
            etMobile.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindMobile(s.toString())
                }
            }
            etEmail.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindEmail(s.toString())
                }
            }
            etAddress.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindAddress(s.toString())
                }
            }
            etZip.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindPostCode(s.toString())
                }
            }
            etTel.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindTel(s.toString())
                }
            }
            etFax.onTextChange {
                setAfterTextChanged { s ->
                    cardHolder?.bindFax(s.toString())
                }
            }
        }
    }

    private fun showCard(type: Int) {
        // A new holder is created only when the type changes. Reselecting the current template
        // just rebinds it.
        if (cardType != type) {
            cardType = type

            binding?.let { binding->

                cardHolder = CardViewHolder.createByType(binding.flCard.context, binding.flCard, cardType)

                binding.flCard.removeAllViewsInLayout()
                binding.flCard.addView(cardHolder?.itemView)
            }


        }

        // Shows mCard's values in the holder, including right after a template switch.
        cardHolder?.bind(mCard)

    }

    private fun selectCard(index: Int) {
        binding?.apply {
            flCardSelect.forEachIndexed { i, view ->
                view.isSelected = index == i
            }
        }

        showCard(index)

    }

    private fun fillUserInfo() {
        // A card without a code is treated as new and gets its name, job, org, mobile and email
        // from the logged-in user. If no user info is available, the early return also skips
        // filling the edit fields below, so they stay as laid out.
        if (mCard.code.isNullOrEmpty()) {
            val userInfo = LoginService.getUserInfoSync() ?: return
            mCard.userName = userInfo.username
            mCard.job = userInfo.job
            mCard.dept = userInfo.orgName
            mCard.mobile = userInfo.mobile
            mCard.email = userInfo.userEmail
        }

        binding?.let { binding->
            binding.etName.setText(mCard.userName)
            binding.etJob.setText(mCard.job)
            binding.etOrg.setText(mCard.dept)
            binding.etMobile.setText(mCard.mobile)
            binding.etEmail.setText(mCard.email)
            binding.etAddress.setText(mCard.address)
            binding.etZip.setText(mCard.postCode)
            binding.etTel.setText(mCard.tel)
            binding.etFax.setText(mCard.fax)
        }

    }

    private fun focusZip() {
        binding?.etZip?.requestFocus()
    }

    private fun focusAddress() {
        binding?.etAddress?.requestFocus()
    }

    private fun focusOrg() {
        binding?.etOrg?.requestFocus()
    }

    private fun focusJob() {
        binding?.etJob?.requestFocus()
    }

    private fun focusMobile() {
        binding?.etMobile?.requestFocus()
    }

    /**
     * Same target as focusOrg. It is used when the org field keeps its newline.
     */
    private fun focusOrgAgain() {
        binding?.etOrg?.requestFocus()
    }

}
