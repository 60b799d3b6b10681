package com.solrafen.snappii.config.controls;

/** The frame (screen) that a control belongs to. */
public class SnappiiFrame {
}
