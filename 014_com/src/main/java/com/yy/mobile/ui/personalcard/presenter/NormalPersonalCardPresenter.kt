package com.yy.mobile.ui.personalcard.presenter

/** The card of a viewer. */
class NormalPersonalCardPresenter : BasePersonalCardPresenter()
