package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.database.CategoryEntity
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LockedCategoryEntity
import com.welvezo.tvplayer.core.database.ProfileEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Once the profile's PIN has been verified, close the check and open its editor.
private fun onProfileVerified(
    p: ProfileEntity,
    verifyForDelegate: MutableState<ProfileEntity?>,
    editingDelegate: MutableState<Long?>
) {
    setVerifyFor(verifyForDelegate, null)
    setEditing(editingDelegate, p.id)
}

private fun onAddProfileConfirm(
    scope: CoroutineScope,
    addingDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    editingDelegate: MutableState<Long?>,
    name: String
) {
    setAdding(addingDelegate, false)
    scope.launch {
        val id = profiles.create(name)
        setEditing(editingDelegate, id)
    }
}

private fun getRename(renameDelegate: MutableState<Boolean>): Boolean = renameDelegate.value

private fun setRename(renameDelegate: MutableState<Boolean>, z: Boolean) {
    renameDelegate.value = z
}

private fun getProfileNewPin(newPinDelegate: MutableState<Boolean>): Boolean = newPinDelegate.value

private fun setProfileNewPin(newPinDelegate: MutableState<Boolean>, z: Boolean) {
    newPinDelegate.value = z
}

private fun getParentalPinForKids(parentalPinForKidsDelegate: MutableState<Boolean>): Boolean =
    parentalPinForKidsDelegate.value

private fun setParentalPinForKids(parentalPinForKidsDelegate: MutableState<Boolean>, z: Boolean) {
    parentalPinForKidsDelegate.value = z
}

private fun getConfirmDelete(confirmDeleteDelegate: MutableState<Boolean>): Boolean = confirmDeleteDelegate.value

private fun setConfirmDelete(confirmDeleteDelegate: MutableState<Boolean>, z: Boolean) {
    confirmDeleteDelegate.value = z
}

// The first click asks for confirmation, the second one deletes the profile.
private fun onDeleteClick(
    scope: CoroutineScope,
    confirmDeleteDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    onDone: () -> Unit
) {
    if (getConfirmDelete(confirmDeleteDelegate)) {
        scope.launch {
            profiles.delete(profile)
            onDone()
        }
    } else {
        setConfirmDelete(confirmDeleteDelegate, true)
    }
}

private fun onRenameConfirm(
    scope: CoroutineScope,
    renameDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    name: String
) {
    setRename(renameDelegate, false)
    scope.launch {
        profiles.rename(profile, name)
    }
}

private fun onPinForKidsConfirm(
    scope: CoroutineScope,
    parentalPinForKidsDelegate: MutableState<Boolean>,
    parental: ParentalRepository,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    pin: String
) {
    setParentalPinForKids(parentalPinForKidsDelegate, false)
    scope.launch {
        parental.setPin(pin)
        profiles.setKids(profile, true)
    }
}

private fun onNewPinConfirm(
    scope: CoroutineScope,
    newPinDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    pin: String
) {
    setProfileNewPin(newPinDelegate, false)
    scope.launch {
        profiles.setPin(profile, pin)
    }
}

private fun getHasPin(hasPinDelegate: State<Boolean?>): Boolean? = hasPinDelegate.value

private fun getHideAdult(hideAdultDelegate: State<Boolean>): Boolean = hideAdultDelegate.value

private fun getParentalNewPin(newPinDelegate: MutableState<Boolean>): Boolean = newPinDelegate.value

private fun setParentalNewPin(newPinDelegate: MutableState<Boolean>, z: Boolean) {
    newPinDelegate.value = z
}

private fun getConfirmRemove(confirmRemoveDelegate: MutableState<Boolean>): Boolean = confirmRemoveDelegate.value

private fun setConfirmRemove(confirmRemoveDelegate: MutableState<Boolean>, z: Boolean) {
    confirmRemoveDelegate.value = z
}

private fun getType(typeDelegate: MutableState<ContentType>): ContentType = typeDelegate.value

private fun setType(typeDelegate: MutableState<ContentType>, type: ContentType) {
    typeDelegate.value = type
}

private fun getPendingLock(pendingLockDelegate: MutableState<String?>): String? = pendingLockDelegate.value

private fun setPendingLock(pendingLockDelegate: MutableState<String?>, s: String?) {
    pendingLockDelegate.value = s
}

private fun getLocked(lockedDelegate: State<List<LockedCategoryEntity>>): List<LockedCategoryEntity> =
    lockedDelegate.value

private fun getCategories(categoriesDelegate: State<List<CategoryEntity>>): List<CategoryEntity> =
    categoriesDelegate.value

// The first click asks for confirmation, the second one removes the parental PIN.
private fun onRemovePinClick(
    scope: CoroutineScope,
    confirmRemoveDelegate: MutableState<Boolean>,
    parental: ParentalRepository
) {
    if (getConfirmRemove(confirmRemoveDelegate)) {
        setConfirmRemove(confirmRemoveDelegate, false)
        scope.launch {
            parental.clearPin()
        }
    } else {
        setConfirmRemove(confirmRemoveDelegate, true)
    }
}

private fun onTypeSelected(t: ContentType, typeDelegate: MutableState<ContentType>) {
    setType(typeDelegate, t)
}

// Locked categories are unlocked right away; locking without a PIN first asks for a new PIN.
private fun onCategoryClick(
    isLocked: Boolean,
    scope: CoroutineScope,
    category: CategoryEntity,
    parental: ParentalRepository,
    typeDelegate: MutableState<ContentType>,
    hasPinDelegate: State<Boolean?>,
    pendingLockDelegate: MutableState<String?>,
    newPinDelegate: MutableState<Boolean>
) {
    if (isLocked) {
        scope.launch {
            parental.unlockCategory(category.id, getType(typeDelegate))
        }
    } else if (getHasPin(hasPinDelegate) != true) {
        setPendingLock(pendingLockDelegate, category.id)
        setParentalNewPin(newPinDelegate, true)
    } else {
        scope.launch {
            parental.lockCategory(category.id, getType(typeDelegate))
        }
    }
}
