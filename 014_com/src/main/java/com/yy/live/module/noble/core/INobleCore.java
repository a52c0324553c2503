package com.yy.live.module.noble.core;

/** The plugin's noble core: registers the noble protocols and handles the noble-mall warnings. */
public interface INobleCore {
}
