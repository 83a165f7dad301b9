package com.elsatix.carunion.bean;

/**
 * One page of the user's product requirements.
 */
public class RequirementPage extends ContentPage<Requirement> {
}
