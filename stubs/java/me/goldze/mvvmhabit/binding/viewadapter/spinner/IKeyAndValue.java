package me.goldze.mvvmhabit.binding.viewadapter.spinner;

/**
 * Stand-in for MVVMHabit's IKeyAndValue: a spinner entry, the text shown (key) and the value it stands for.
 * The app only names the type; it reads no entry back.
 */
public interface IKeyAndValue {
}
