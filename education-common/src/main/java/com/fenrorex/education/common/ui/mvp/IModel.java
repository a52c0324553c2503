package com.fenrorex.education.common.ui.mvp;

/** Marker of an MVP model (data access of one screen). */
public interface IModel {
}
