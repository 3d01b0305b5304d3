/*
 * Supplies RestoreCodeViewModel objects from two repository providers, one for validating a code
 * and one for setting a new password. get asks both providers for instances and passes them to
 * newInstance, which calls the constructor. create lets a component wire in the providers, and
 * newInstance builds the view model from repositories already held.
 */
package ru.valronor.feature.login_page.presentation.validate_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.login_page.data.repository.SetNewPasswordRepository;
import ru.valronor.feature.login_page.data.repository.ValidateCodeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RestoreCodeViewModel_Factory implements Factory<RestoreCodeViewModel> {
  public final Provider<ValidateCodeRepository> validateCodeRepositoryProvider;

  public final Provider<SetNewPasswordRepository> setNewPasswordRepositoryProvider;

  public RestoreCodeViewModel_Factory(
      Provider<ValidateCodeRepository> validateCodeRepositoryProvider,
      Provider<SetNewPasswordRepository> setNewPasswordRepositoryProvider) {
    this.validateCodeRepositoryProvider = validateCodeRepositoryProvider;
    this.setNewPasswordRepositoryProvider = setNewPasswordRepositoryProvider;
  }

  @Override
  public RestoreCodeViewModel get() {
    // Both providers are asked on every call, the validate-code one first, and a new view model is
    // returned each time.
    return newInstance(validateCodeRepositoryProvider.get(), setNewPasswordRepositoryProvider.get());
  }

  public static RestoreCodeViewModel_Factory create(
      Provider<ValidateCodeRepository> validateCodeRepositoryProvider,
      Provider<SetNewPasswordRepository> setNewPasswordRepositoryProvider) {
    return new RestoreCodeViewModel_Factory(validateCodeRepositoryProvider, setNewPasswordRepositoryProvider);
  }

  public static RestoreCodeViewModel newInstance(
      ValidateCodeRepository validateCodeRepository,
      SetNewPasswordRepository setNewPasswordRepository) {
    // Arguments keep the constructor order: validate-code repository first, then set-new-password
    // repository.
    return new RestoreCodeViewModel(validateCodeRepository, setNewPasswordRepository);
  }
}
