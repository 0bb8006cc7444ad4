/*
 * Forwards add, delete and paged-query card requests, as suspend calls, to a CardApi built from
 * the injected Retrofit, passing arguments through unchanged.
 */
package com.selbelia.hrplus.user.businesscard.repository

import com.selbelia.hrplus.user.businesscard.api.CardApi
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.businesscard.bean.CardReq
import retrofit2.Retrofit

class CardRepository(private val retrofit: Retrofit) {
  /**
   * Built on first use, so Retrofit's create runs once per repository.
   */
  private val mApi: CardApi by lazy { retrofit.create(CardApi::class.java) }

  private val api: CardApi
    get() = mApi

  suspend fun addCard(body: CardBean?) = api.addCard(body)

  suspend fun deleteCard(code: String?) = api.deleteCard(code)

  suspend fun loadPage(body: CardReq) = api.queryByPage(body)

}
