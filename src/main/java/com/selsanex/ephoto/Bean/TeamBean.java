package com.selsanex.ephoto.Bean;

/**
 * Response of a call whose answer the app does not read; only named as the call's type.
 */
public class TeamBean {
}
