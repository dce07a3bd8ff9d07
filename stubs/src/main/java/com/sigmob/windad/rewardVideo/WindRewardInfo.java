package com.sigmob.windad.rewardVideo;

/** Stand-in for the Sigmob ad SDK's reward details; the adapter reads none of them. */
public class WindRewardInfo {
}
