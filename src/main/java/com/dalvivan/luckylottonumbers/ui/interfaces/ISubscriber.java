/*
 * Single callback contract: implementers supply update(), which takes no arguments and returns
 * nothing.
 */
package com.dalvivan.luckylottonumbers.ui.interfaces;

public interface ISubscriber
{
    public void update();
}
