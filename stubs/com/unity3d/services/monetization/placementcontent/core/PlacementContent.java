package com.unity3d.services.monetization.placementcontent.core;

/** Stand-in for a Unity placement's content, known by its type. */
public abstract class PlacementContent {

    public abstract String getType();
}
