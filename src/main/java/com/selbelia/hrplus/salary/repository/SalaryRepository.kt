/*
 * Holds the Retrofit instance supplied by the salary Koin module.
 */
package com.selbelia.hrplus.salary.repository

import retrofit2.Retrofit

class SalaryRepository(private val retrofit: Retrofit)
