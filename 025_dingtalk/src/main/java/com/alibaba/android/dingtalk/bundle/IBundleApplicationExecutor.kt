/*
 * Contract with one method per BundleApplication startup phase, each given a bundle list that may
 * be null.
 */
package com.alibaba.android.dingtalk.bundle

interface IBundleApplicationExecutor {

    fun onAttachBaseContext(bundles : List<BundleApplication>?)

    fun onPreApplicationCreate(bundles : List<BundleApplication>?)

    fun onApplicationCreate(bundles : List<BundleApplication>?)

}
