package com.gh.zqzs.common.di

/**
 * Marks a fragment that AppInjector injects when it is created.
 */
interface Injectable
