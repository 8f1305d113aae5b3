package me.goldze.mvvmhabit.base;

/**
 * Base of the repositories that view models are given as their model.
 */
public class BaseModel {
}
